package csdk.v2.api.application;

/**
 * Substituto da exceção CSDK que uma aplicação lança ao iniciar ou terminar.
 */
public class ApplicationException extends Exception {
}
