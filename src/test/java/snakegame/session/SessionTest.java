/*
 * Checks that Session rejects a null map size, level or mode with IllegalArgumentException, in the
 * constructor and in each setter, using a valid session for the setters.
 */
package snakegame.session;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SessionTest {

	@Test
	void refusesNull() {
		assertThrows(IllegalArgumentException.class, () -> new Session(null, Level.EASY));
		assertThrows(IllegalArgumentException.class, () -> new Session(MapSize.SMALL, null));

		Session session = new Session(MapSize.SMALL, Level.EASY);
		assertThrows(IllegalArgumentException.class, () -> session.setMapSize(null));
		assertThrows(IllegalArgumentException.class, () -> session.setMode(null));
		assertThrows(IllegalArgumentException.class, () -> session.setLevel(null));
	}
}
