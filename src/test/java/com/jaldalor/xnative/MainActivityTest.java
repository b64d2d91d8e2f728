/*
 * Robolectric test that launches the activity and checks both themes it passes through. These are
 * the splash theme registered for the activity, inspected on a fresh theme object, and the
 * AppTheme set in onCreate. It also checks the title, primary color and launcher icon.
 */
package com.jaldalor.xnative;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsUnderSplashThemeAndSwitchesToAppTheme() throws PackageManager.NameNotFoundException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The registered theme stays the splash theme even after onCreate switches the live one.
    int splash = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme;
    assertEquals(R.style.Theme_App_SplashScreen, splash);
    Resources.Theme splashTheme = activity.getResources().newTheme();
    splashTheme.applyStyle(splash, true);
    assertEquals(R.color.splashscreen_background, resolve(splashTheme, android.R.attr.windowSplashScreenBackground));
    assertEquals(R.drawable.splashscreen_logo, resolve(splashTheme, android.R.attr.windowSplashScreenAnimatedIcon));

    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(R.color.colorPrimary, resolve(activity.getTheme(), android.R.attr.colorPrimary));
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
  }

  /**
   * Resolves the attribute through the theme, following references, and returns the ID of the
   * resource it ends at, so assertions compare IDs rather than values.
   */
  private static int resolve(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    theme.resolveAttribute(attr, value, true);
    return value.resourceId;
  }
}
