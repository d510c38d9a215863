/*
 * Three-argument callback that emits a text element for the stored string, with the variant chosen
 * by kind. Each branch first asks composer.R, using bit 1 of the third argument and whether bits 1
 * and 16 equal exactly 16, whether to emit content; otherwise it calls U and emits nothing. Kinds
 * 0 and 1 pad the text by 3 and 2 through pn7.P at size 16, taking the color from the ds0.a local
 * in kind 0 and from R.color.white with decoration ub2.u in kind 1. The default branch has no
 * padding, uses white with ub2.t, and passes text directly.
 */
package unnamed;

import com.zoho.mestatusiq.R;

public final class TextLambda implements hf2 {
    public final int kind;
    public final String text;

    public TextLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h77 unit = h77.a;
        int i = this.kind;
        pd4 modifier = pd4.a;
        String str = this.text;
        switch (i) {
            case 0:
                ut5 ContentScope = (ut5) obj;
                qg2 composer = (qg2) obj2;
                int intValue = ((Number) obj3).intValue();
                ContentScope.getClass();
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    // String.valueOf receives a String-typed argument, which resolves to the
                    // Object overload, so a null text is rendered as "null".
                    vr6.b(String.valueOf(str), pn7.P(modifier, 3.0f, 2.0f), ((bs0) composer.j(ds0.a)).b, vi3.o(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                ut5 ContentScope2 = (ut5) obj;
                qg2 composer2 = (qg2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                ContentScope2.getClass();
                if (composer2.R(intValue2 & 1, (intValue2 & 17) != 16)) {
                    long resolveColor = i23.g(R.color.white, composer2);
                    sd4 paddingSymmetric = pn7.P(modifier, 3.0f, 2.0f);
                    ub2 textDecoration = ub2.u;
                    vr6.b(String.valueOf(str), paddingSymmetric, resolveColor, vi3.o(16), textDecoration, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597488, 0, 262056);
                } else {
                    composer2.U();
                }
                return unit;
            default:
                ut5 RectangleShapedShape = (ut5) obj;
                qg2 composer3 = (qg2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                RectangleShapedShape.getClass();
                if (composer3.R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    long resolveColor2 = i23.g(R.color.white, composer3);
                    ub2 alternate = ub2.t;
                    long sp = vi3.o(16);
                    // Unlike the first two branches, this passes the field without String.valueOf,
                    // so a null text is handed to vr6.b as null.
                    vr6.b(this.text, null, resolveColor2, sp, alternate, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1597440, 0, 262058);
                } else {
                    composer3.U();
                }
                return unit;
        }
    }
}
