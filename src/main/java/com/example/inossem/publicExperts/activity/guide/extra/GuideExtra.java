package com.example.inossem.publicExperts.activity.guide.extra;

/**
 * Raw resource ids are only valid for the resource table of the same build.
 */
public class GuideExtra {

    // drawable resource ids of the guide pages
    public static int[] image = new int[]{
            2131231165,
            2131231317,
            2131231179,
            2131231318
    };
}
