/*
 * Factory contract that builds primary and secondary actions from an int and a DurationSpec.
 */
package unnamed;

public interface ActionFactory extends BaseFactory {

    PrimaryAction createPrimary(int level, DurationSpec spec);

    SecondaryAction createSecondary(int sortKey, DurationSpec spec);
}
