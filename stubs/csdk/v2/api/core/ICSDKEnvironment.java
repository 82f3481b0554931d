package csdk.v2.api.core;

/**
 * Substituto do ambiente CSDK, que o host entrega à aplicação. O jogo não chama
 * nenhum de seus membros.
 */
public interface ICSDKEnvironment {
}
