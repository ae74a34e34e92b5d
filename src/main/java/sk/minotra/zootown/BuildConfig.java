package sk.minotra.zootown;

public final class BuildConfig {

    public static final boolean DEBUG = false;
}
