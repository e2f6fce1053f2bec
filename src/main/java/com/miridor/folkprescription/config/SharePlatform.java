/*
 * Lists the share destinations, one per button in ShareManager's share grid.
 */
package com.miridor.folkprescription.config;

enum SharePlatform {
    WEICHAT, WXCIRCLE, SINA, TX,QQ,QZONE,SMS, MORE,
}
