/*
 * Signature check used as a Rule, where kind picks the test. Kind 0 (FIRST_PARAMETER_RULE)
 * requires the second value parameter's type to accept KProperty<*>. Any other kind (VARARGS_RULE
 * is 1) rejects functions that have a vararg or a parameter with a default value. check returns
 * the verdict, getDescription gives the matching message, and getError hands the rule and the
 * function to ThrowableUtils.describe.
 */
package unnamed;

import java.util.List;

public final class FunctionSignatureRule implements Rule {
    public final int kind;
    public static final FunctionSignatureRule FIRST_PARAMETER_RULE = new FunctionSignatureRule(0);
    public static final FunctionSignatureRule VARARGS_RULE = new FunctionSignatureRule(1);

    @Override
    public final boolean check(FunctionInfo functionDescriptor) {
        int n2 = this.kind;
        boolean bl2 = false;
        switch (n2) {
            case 0: {
                // Index 1 is the second parameter; a function with fewer than two value parameters
                // makes get throw.
                VariableInfo parameter = (ValueParam)functionDescriptor.getValueParameters().get(1);
                ModuleInfo module = Descriptors.moduleOf(parameter);
                ClassInfo kPropertyClass = CoroutineLauncher.findClass(module, ClassIds.K_PROPERTY);
                SimpleTypeInfo kPropertyType;
                // If KProperty cannot be found in the parameter's module, kPropertyType stays null
                // and the check returns false.
                if (kPropertyClass == null) {
                    kPropertyType = null;
                } else {
                    ImmutableArrayMap immutableArrayMap = ImmutableArrayMap.EMPTY;
                    List list3 = kPropertyClass.getTypeConstructor().getParameters();
                    Object object = SortUtils.single(list3);
                    TypeParam typeParameter = (TypeParam)object;
                    kPropertyType = ErrorUtils.simpleType(immutableArrayMap, kPropertyClass, ListUtils.listOf(new StarArgument(typeParameter)));
                }
                if (kPropertyType != null) {
                    TypeInfo type = parameter.getType();
                    // Nullability is dropped first, so a parameter declared as KProperty<*>? also
                    // passes; KProperty<*> must be a subtype of the parameter's type, so the
                    // parameter may be KProperty<*> or any supertype of it.
                    bl2 = AccountHelper.isSubtype(kPropertyType, Types.withNullability(type, false));
                }
                return bl2;
            }
        }
        List list = functionDescriptor.getValueParameters();
        if (!list.isEmpty()) {
            for (ValueParam valueParameter : (List<ValueParam>)list) {
                // Any parameter with a default value or a vararg type ends the loop with false; a
                // function with no parameters, or with none of those, passes.
                if (!TypeUtils.hasDefaultValue(valueParameter) && valueParameter.varargType == null) {
                    continue;
                }
                return bl2;
            }
        }
        return true;
    }

    public FunctionSignatureRule(int n2) {
        this.kind = n2;
    }

    @Override
    public final String getError(FunctionInfo functionDescriptor) {
        return ThrowableUtils.describe(this, functionDescriptor);
    }

    @Override
    public final String getDescription() {
        String string;
        switch (this.kind) {
            default: {
                string = "should not have varargs or parameters with default values";
                break;
            }
            case 0: {
                string = "second parameter must be of type KProperty<*> or its supertype";
            }
        }
        return string;
    }
}
