package de.miratix;

public final class MiraTixApplication_ extends MiraTixApplication
{

    private static MiraTixApplication INSTANCE_;

    /**
     * Null until the system has created the application and called onCreate.
     */
    public static MiraTixApplication getInstance() {
        return INSTANCE_;
    }

    /**
     * The instance is published before MiraTixApplication.onCreate runs, so code reached from
     * there already finds it.
     */
    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
    }

}
