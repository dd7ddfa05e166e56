package app.handlers;

import com.smart.cross6.AppOpenAdManager;
import g2.c_2;
import y3.b_2;

public final class AppOpenAdCallback extends c_2 {

        public final AppOpenAdManager manager;

        public AppOpenAdCallback(AppOpenAdManager manager) {
            super(1);
            this.manager = manager;
        }


        @Override
        public void f() {
            // Clears the shown ad and the showing flag before loadAd() asks for a replacement.
            manager.appOpenAd = null;
            AppOpenAdManager.isShowingAd = false;
            manager.loadAd();
        }

        @Override
        public void g(b_2 error) {
        }

        @Override
        public void h() {
            // Set when the ad appears; f() clears it again.
            AppOpenAdManager.isShowingAd = true;
        }
    }
