/*
 * Filter that applies a stored transform to a request context and returns the transform's
 * response, running descriptor and unsigned-type checks on non-error results.
 */
package unnamed;

import java.util.List;

public class ResponseFilter extends BaseFilter {
   public final Function1 transform;

   public ResponseFilter(List metrics, Function1 transform) {
      super(metrics);
      this.transform = transform;
   }

   @Override
   public final Response filter(RequestContext context) {
      // getClass throws NullPointerException for a null context, so the transform never receives
      // null.
      context.getClass();
      Response response = (Response)this.transform.invoke(context);
      // Error responses skip every type check and go straight back.
      if (!TypeChecks.isError(response)) {
         TypeDescriptor descriptor = response.getConstructor().getDescriptor();
         // A descriptor that resolves returns at once, before the unsigned-type checks.
         if (descriptor != null && TypeChecks.resolve(descriptor) != null) {
            return response;
         }

         if (!TypeChecks.isConstructedFrom(response, BuiltinNames.U_BYTE.fqName) && !TypeChecks.isConstructedFrom(response, BuiltinNames.U_SHORT.fqName) && !TypeChecks.isConstructedFrom(response, BuiltinNames.U_INT.fqName)) {
            TypeChecks.isConstructedFrom(response, BuiltinNames.U_LONG.fqName);
         }
      }

      return response;
   }
}
