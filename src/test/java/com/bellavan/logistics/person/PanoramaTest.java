/*
 * Follows a driver from the waybill list to a route screen and on to its street view. It then
 * checks that the panorama opens near the user's latitude and shows a text marker with the
 * distance.
 */
package com.bellavan.logistics.person;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.Marker;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.TextMarker;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PanoramaTest extends PersonScreens {

    @Test
    public void streetViewFromTheRouteShowsTheSpotWithTheDistance() {
        Activity main = openMain();
        // tapInWaybills waits for the waybill list, lays it out and taps the view with this text;
        // follow then returns the activity that tap started.
        tapInWaybills(main, "取货中");
        Activity route = follow(main);
        assertEquals(PickUpingActivity.class, route.getClass());
        // The street-view tap waits until the pickup point text has loaded, so it acts on a filled
        // route screen.
        waitFor("the pickup point", () -> text(route, R.id.tv_pickup_points).startsWith("取货点:"));
        tap(route, R.id.tv_panorama);
        Activity street = follow(route);
        assertEquals(PanoramaActivity.class, street.getClass());

        PanoramaView view = street.findViewById(R.id.panorama);
        double lat = street.getIntent().getDoubleExtra("userLat", 0);
        // getDoubleExtra returns the default 0 when the extra is missing, so a nonzero value shows
        // the route screen passed a latitude.
        assertTrue(lat != 0);
        // The markers are filled in asynchronously, so the test polls until a TextMarker exists
        // before it reads the position or the label.
        waitFor("the panorama", () -> view.getMarkers().stream().anyMatch(m -> m instanceof TextMarker));
        // The panorama position only has to lie within 0.02 degrees of the passed latitude; it
        // does not have to equal it.
        assertEquals(lat, view.getPanoramaLatitude(), 0.02);
        String label = view.getMarkers().stream().filter(m -> m instanceof TextMarker)
                .map(m -> ((TextMarker) m).getText()).findFirst().get();
        // The label is passed as the assert message, so a failure prints the text actually shown.
        assertTrue(label, label.startsWith("与您直线相距："));
    }
}
