/*
 * Pairs a share platform with the icon and label resources for its button; createShareView reads
 * them and stores the object as the button's tag.
 */
package com.miridor.folkprescription.config;

class ShareTarget {
    SharePlatform platform;
    int iconRes, labelRes;
    final ShareManager owner;

    public ShareTarget (ShareManager owner , SharePlatform platform, int iconRes, int labelRes) {
        this.owner = owner;
        this.platform = platform;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
