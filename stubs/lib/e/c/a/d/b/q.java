// Stand-in for Glide's DiskCacheStrategy (com.bumptech.glide.load.engine.DiskCacheStrategy), under
// the name the code uses: a = ALL, b = NONE, c = DATA, d = RESOURCE, e = AUTOMATIC. The stand-in
// keeps no disk cache, so the strategy is only held.
package e.c.a.d.b;

public final class q {
    public static final q a = new q("ALL");
    public static final q b = new q("NONE");
    public static final q c = new q("DATA");
    public static final q d = new q("RESOURCE");
    public static final q e = new q("AUTOMATIC");

    private final String name;

    private q(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
