// Stand-in for the AMap search SDK: a walk route result; only driving routes are computed here.
package com.amap.api.services.route;

public class WalkRouteResult {
}
