/*
 * Four section kinds as plain enum constants carrying no data.
 */
package unnamed;

public enum SectionType {
    TITLE,
    START,
    END,
    COMPONENTS;

    SectionType() {
    }
}
