/*
 * Supplies a shared Logger, which createLogger returns as DefaultLogger.INSTANCE after touching
 * LoggerConfig.
 */
package unnamed;

public interface LoggerProvider {
  public static final Logger LOGGER = createLogger();

  public static Logger createLogger() {
    LoggerConfig.INSTANCE.getClass();
    return DefaultLogger.INSTANCE;
  }
}
