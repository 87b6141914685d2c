package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Application;

import com.a.a.b.f_2;
import com.a.a.b.g_2;

/**
 * Runs once per process before any activity, so the loader from g_2.a() is configured before
 * StickerAdapter uses it. 10 * 1024 * 1024 is 10485760 bytes.
 */
public class UniversalLoaders extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        com.facebook.samples.ads.debugsettings.a.a(this);
        g_2 imageLoader = g_2.a();
        imageLoader.a(new com.a.a.b.j(getApplicationContext())
                .a(5).b(4)
                .a().a(new com.a.a.a.b.a.d())
                .a(new com.a.a.a.b.a.b(10 * 1024 * 1024))
                .a(new com.a.a.a.a.b.b())
                .a(new f_2()
                        .a(R.drawable.stub_loader).a()
                        .b()
                        .a(com.a.a.b.a.e.EXACTLY)
                        .c()).b());
    }
}
