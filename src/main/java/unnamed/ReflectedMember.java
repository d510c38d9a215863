/*
 * Wraps a reflective Member together with its parameter types and return type, and checks calls
 * against them. The Method constructor sets kind 1 and reads the return type from the method
 * itself. The other constructor sets kind 0 and takes the types it is given. validateArgs compares
 * the number of arguments with the parameter list, and checkReceiver requires a non-null instance
 * of the member's declaring class.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectedMember implements MemberCaller {
    public final int kind;
    public final List parameters;
    public final Type returnType;
    public final Member member;

    public ReflectedMember(Method method, List list) {
        this.kind = 1;
        this.member = method;
        this.parameters = list;
        Class returnType = method.getReturnType();
        this.returnType = returnType;
    }

    public ReflectedMember(Member member, Type type, Type[] typeArray) {
        this.kind = 0;
        this.member = member;
        this.returnType = type;
        // The array becomes the parameter list, so its length is what checkArgCount compares
        // against.
        List list = ArrayUtils.toList(typeArray);
        this.parameters = list;
    }

    @Override
    public final List parameterTypes() {
        switch (this.kind) {
            default: {
                return this.parameters;
            }
        }
    }

    @Override
    public final Member member() {
        switch (this.kind) {
            default: {
                return null;
            }
            case 0:
        }
        return this.member;
    }

    @Override
    public final boolean isBoundInstanceCall() {
        switch (this.kind) {
            default: {
                return false;
            }
            case 0:
        }
        return false;
    }

    /**
     * Both kinds compare against the same list. With three parameters and two arguments, the
     * mismatch is reported with 3 and 2.
     */
    public final void checkArgCount(int n) {
        int n2 = this.kind;
        List list = this.parameters;
        switch (n2) {
            default: {
                if (list.size() == n) return;
                Errors.throwArgCountMismatch(list.size(), n);
                return;
            }
            case 0:
        }
        if (list.size() == n) return;
        Errors.throwArgCountMismatch(list.size(), n);
    }

    public void validateArgs(Object[] objectArray) {
        this.checkArgCount(objectArray.length);
    }

    public void checkReceiver(Object object) {
        // Fails for a null receiver or for an object that is not an instance of the declaring
        // class.
        if ((object != null) && (this.member.getDeclaringClass().isInstance(object))) return;
        Errors.throwIllegalArgument("An object member requires the object instance passed as the first argument.");
    }

    @Override
    public final Type returnType() {
        int n = this.kind;
        Type type = this.returnType;
        switch (n) {
            case 0:
                break;
            default:
                // For kind 1 the stored type came from getReturnType and so is a Class, which
                // means the cast holds.
                type = (Class) type;
                break;
        }
        return type;
    }
}
