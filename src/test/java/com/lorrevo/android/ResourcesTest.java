/*
 * Checks, under Robolectric with a plain Application, that resource id constants kept in the app's
 * own classes resolve to the expected entries of the resource table. Each assertion looks an id up
 * by entry name, string value or dimension.
 */
package com.lorrevo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import app.resources.Drawables;
import app.resources2.Dimens;
import app.resources2.IdResources;
import app.resources2.StringResources;
import com.lorrevo.vn.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers the first commit spells out name the same resources in the built table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

  @Test
  public void pinnedNumbersResolveToTheirNames() {
    Context c = RuntimeEnvironment.getApplication();
    Resources r = c.getResources();

    assertEquals("dd/MM/yyyy", c.getString(StringResourceIds.general_day_format));
    assertEquals("hairAr_title", r.getResourceEntryName(StringResources.hairAr_title));
    assertEquals("text_size_normal", r.getResourceEntryName(Dimens.text_size_normal));
    // The text size is 14 sp: 14 times the scaled density in pixels, within 0.01, so a wrong value
    // fails even when the name matches.
    assertEquals(14f * r.getDisplayMetrics().scaledDensity, r.getDimension(Dimens.text_size_normal), 0.01f);
    assertEquals("abc_action_bar_item_background_material",
        r.getResourceEntryName(Drawables.abc_action_bar_item_background_material));
    // a blank final, set in the static block
    assertEquals("MFEHairCameraView", r.getResourceEntryName(IdResources.MFEHairCameraView));

    // Inflating with a null parent gives the layout's root; finding the ImageView shows that the
    // constant is an id this layout assigns.
    View item = LayoutInflater.from(c).inflate(R.layout.viewholder_color, null);
    View color = item.findViewById(IdResources.colorImageView);
    assertNotNull(color);
    assertTrue(color instanceof ImageView);
    assertEquals("colorImageView", r.getResourceEntryName(color.getId()));
  }
}
