/*
 * Base for chooser options, each deciding whether it matches a search query.
 */
package com.zoho.composeformlibrary.fields;

public abstract class ChooserValue {
    public static final int $stable = 0;

    public abstract boolean searchFilter(String query);
}
