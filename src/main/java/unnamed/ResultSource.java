/*
 * Contract for any object that supplies a single Outcome on request.
 */
package unnamed;

public interface ResultSource {

	Outcome getResult();
}
