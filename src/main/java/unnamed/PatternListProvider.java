/*
 * Turns a RouteConfig's configured domain and path strings into lists of match rules, choosing the
 * list by kind on each invoke. Kind 0 maps each domain to a DomainGroupPattern that also keeps the
 * raw domain string. Any other kind normalises each path with th6 helpers, replaces matches of
 * RouteConfig.wildcardRegex with a single *, and builds a PathRule from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class PatternListProvider extends zk3 implements se2 {
    public final int kind;
    public final RouteConfig owner;

    public PatternListProvider(RouteConfig routeConfig, int i) {
        super(0);
        this.kind = i;
        this.owner = routeConfig;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        RouteConfig routeConfig = this.owner;
        switch (i) {
            case 0:
                Iterable iterable = routeConfig.config.domains;
                // One entry per configured domain, in input order, duplicates included.
                ArrayList arrayList = new ArrayList(nr0.b0(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    String o0 = th6.o0(str, ".*");
                    arrayList.add(new DomainGroupPattern(th6.o0(o0, "*"), str));
                }
                return arrayList;
            default:
                Iterable iterable2 = routeConfig.config.paths;
                ArrayList arrayList2 = new ArrayList(nr0.b0(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    String str2 = (String) it2.next();
                    String trimmed = th6.o0(th6.n0("/", str2), "/");
                    String pathPattern = RouteConfig.wildcardRegex.replace(trimmed, "*");
                    PathRule pathRule;
                    // The ai6.K test for ** is checked before the th6.V test for *, so a path
                    // passing the first never reaches the single-star branch. Each path yields
                    // exactly one PathRule whichever branch runs, so the list length equals the
                    // number of paths.
                    if (ai6.K(pathPattern, "**", false)) {
                        th6.o0(th6.Y(2, pathPattern), "/");
                        pathRule = new PathRule();
                    } else if (th6.V(pathPattern, "*", false)) {
                        // Single wildcards match one path segment.
                        Pattern.compile(ai6.P(pathPattern, "*", "[^/]+"));
                        pathRule = new PathRule();
                    } else {
                        pathRule = new PathRule();
                    }
                    arrayList2.add(pathRule);
                }
                return arrayList2;
        }
    }
}
