/*
 * Robolectric test that walks every nested class of the generated R class by reflection. It checks
 * that each field's ID maps back to the same resource type and entry name, then loads the resource
 * with a type-specific reader. A type without a reader fails the test.
 */
package com.jaldalor.xnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  @Test
  public void everyFieldResolvesToItsOwnResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Style fields use underscores where style names use dots, e.g. field
        // Theme_App_SplashScreen names Theme.App.SplashScreen.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(kind, res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
        read(res, kind, id);
      }
    }
  }

  private static void read(Resources res, String type, int id) throws Exception {
    switch (type) {
      case "color": res.getColor(id, null); break;
      case "string": assertNotNull(res.getString(id)); break;
      case "integer": res.getInteger(id); break;
      case "drawable": case "mipmap": assertNotNull(res.getDrawable(id, null)); break;
      // Reading one byte proves the raw stream opens; try-with-resources then closes it.
      case "raw": try (InputStream in = res.openRawResource(id)) { in.read(); } break;
      case "style": res.newTheme().applyStyle(id, true); break;
      default: throw new AssertionError("unknown resource type " + type);
    }
  }
}
