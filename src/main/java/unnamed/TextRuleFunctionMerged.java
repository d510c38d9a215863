package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * R8 merged these library lambdas (view-model clearing, a chunk writer, closeables, animation
 * specs and two accessors of classes no file holds) with the assistant's text rules, which stand
 * in TextRuleFunction.java; nothing the program runs reaches what is left here.
 *
 * Each variant is a separate function. Most classify a command string by first lower-casing it and
 * then testing word patterns.
 */
public final class TextRuleFunctionMerged implements Function1 {
    public final int variant;

    public TextRuleFunctionMerged(IncidentAssistant incidentAssistant, int variant) {
        this.variant = variant;
    }

    public TextRuleFunctionMerged(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean z = true;
        switch (this.variant) {
            case 7:
                return ((Predicate2) obj).test();
            case 13:
                return ((ValueWrapper) obj).value;
            case 16:
                return (Result) obj;
            case 17:
                ViewModel viewModel = (ViewModel) obj;
                viewModel.getClass();
                ViewModelSupport.process(viewModel);
                return unit;
            case 18:
                ((ViewModel) obj).release();
                return unit;
            case 19:
                final ChunkWriter w = (ChunkWriter) obj;
                w.getClass();
                // Only the upper 32 bits of the header size are written.
                w.write(ChunkKeys.SIZE, (int) (w.header().size() >> 32));
                w.write(ChunkKeys.RATIO, 0.0f);
                return unit;
            case 20:
                Holder3 holder3 = (Holder3) obj;
                return unit;
            case 21:
                Holder3 otherHolder3 = (Holder3) obj;
                return unit;
            case 22:
                ((Closeable2) obj).close();
                return unit;
            case 23:
                // Cases 23 to 28 alternate between primary and secondary with the same 500 and 6
                // arguments. The default behaves like case 23.
                return RegexHelper.buildPrimary((ActionFactory) obj, 500, null, 6, 0);
            case 24:
                return RegexHelper.buildSecondary((ActionFactory) obj, 500, null, 6, 1);
            case 25:
                return RegexHelper.buildPrimary((ActionFactory) obj, 500, null, 6, 0);
            case 26:
                return RegexHelper.buildSecondary((ActionFactory) obj, 500, null, 6, 1);
            case 27:
                return RegexHelper.buildPrimary((ActionFactory) obj, 500, null, 6, 0);
            case 28:
                return RegexHelper.buildSecondary((ActionFactory) obj, 500, null, 6, 1);
            default:
                return RegexHelper.buildPrimary((ActionFactory) obj, 500, null, 6, 0);
        }
    }
}
