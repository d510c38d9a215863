package unnamed

/**
 * The push registration the service holds on to for re-registering; the service only checks
 * that it was injected.
 */
class RegistrationManager
