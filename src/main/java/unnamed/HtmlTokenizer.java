/*
 * Collects the parts of a tag token: its name, its attributes and a pending normalized name.
 * Characters and code points are buffered into the attribute value buffer, and finishAttribute
 * moves the current name and value pair into the attribute map. clearAll, also reached through f,
 * resets every buffer and flag so the instance can be reused for the next token.
 */
package unnamed;

public abstract class HtmlTokenizer extends dv6 {
    public final ir4 tagNameBuf = new ir4(17, false);

    public String pendingValue;
    public z20 attributes;
    public int charCount;
    public boolean selfClosing = false;

    public final ir4 attrNameBuf = new ir4(17, false);
    public final ir4 attrValueBuf = new ir4(17, false);

    public boolean hasPendingAttr = false;

    public final tp2 reader;

    /**
     * The capacity goes to the superclass, and the parser is kept for emitting and attribute
     * hooks.
     */
    public HtmlTokenizer(final int max_capacity, final tp2 parser) {
        super(max_capacity);
        reader = parser;
        parser.getClass();
    }

    @Override
    public void f() {
        clearAll();
    }

    /**
     * Only the character is buffered; start and end are not used.
     */
    public final void appendChar(char c, int start, int end) {
        attrValueBuf.r(c);
    }

    /**
     * The whole array is appended regardless of start and end.
     */
    public final void appendCodePoints(int start, int end, int[] arr) {
        int[] arr2 = arr;
        int length = arr2.length;

        for(int i = 0; i < length; ++i) {
            int point = arr2[i];
            ir4 buffer = this.attrValueBuf;
            StringBuilder builder = (StringBuilder) buffer.m;
            if (builder != null) {
                builder.appendCodePoint(point);
            } else if ((String) buffer.l != null) {
                // Switch from the single pending string to a builder once a second part arrives
                StringBuilder newBuilder = qh6.b();
                buffer.m = newBuilder;
                newBuilder.append((String) buffer.l);
                buffer.l = null;
                ((StringBuilder) buffer.m).appendCodePoint(point);
            } else {
                // The first code point is held as a plain String, and a builder is created only if
                // more text follows.
                buffer.l = String.valueOf(Character.toChars(point));
            }
        }
    }

    public final void setTagName(String name) {
        // NUL characters become U+FFFD before the name is stored.
        String newName = name.replace((char)0, '\ufffd');
        tagNameBuf.s(newName);
        pendingValue = ee3.v(tagNameBuf.N());
    }


    public final void emitToken(vz4 emittable) {
        reader.getClass();
    }

    public final void setTagNameValue(String name) {
        tagNameBuf.K();
        tagNameBuf.l = name;
        pendingValue = ee3.v(tagNameBuf.N());
    }

    /**
     * Adds at most 512 attributes and skips names that are empty after trimming. The value is the
     * buffered text if any, otherwise an empty string when hasPendingAttr is set, otherwise null,
     * so a bare attribute and an empty-quoted one stay distinguishable. The buffers and flag are
     * reset in every case, including when the attribute is dropped.
     */
    public final void finishAttribute() {
        if (attributes == null) attributes = new z20();
        if (attrNameBuf.B() && attributes.size() < 512) {
            String attrName = attrNameBuf.N().trim();
            if (!attrName.isEmpty()) {
                String value;
                if (attrValueBuf.B()) {
                    value = attrValueBuf.N();
                }
                else if (hasPendingAttr) {
                    value = "";
                }
                else {
                    value = null;
                }
                attributes.c(value, attrName);
                reader.getClass();
            }
        }
        attrNameBuf.K();
        attrValueBuf.K();
        hasPendingAttr = false;
    }

    public final String getPendingValue() {
        if ((this.pendingValue == null || this.pendingValue.isEmpty())) {
            // Thrown for both a null and an empty pending value.
            throw new ma7("Must be false");
        } else {
            return this.pendingValue;
        }
    }

    public HtmlTokenizer clearAll() {
        // b and c are superclass fields, reset to -1 together with this class's own state.
        b = -1;
        c = -1;
        tagNameBuf.K();
        pendingValue = null;
        selfClosing = false;
        attributes = null;
        charCount = 0;
        attrNameBuf.K();
        attrValueBuf.K();
        hasPendingAttr = false;
        return this;
    }

    public final String getNameOrUnset() {
        String name = tagNameBuf.N();
        // An empty name is reported as the placeholder "[unset]" rather than as an empty string.
        return name.isEmpty() ? "[unset]" : name;
    }
}
