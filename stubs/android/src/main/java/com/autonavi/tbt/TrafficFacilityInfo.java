// Stand-in for the AMap navigation SDK (com.autonavi.tbt): a traffic facility in the old form; not produced
// here, it only types a listener callback.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
