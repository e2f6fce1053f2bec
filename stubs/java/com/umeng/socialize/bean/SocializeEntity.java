/*
 * Stand-in for the Umeng SDK, which is not served by any package registry: only the members
 * that the app calls. It does not talk to Umeng; see README.md, "Stand-ins".
 */
package com.umeng.socialize.bean;

/** What a share was about; the stand-in passes an empty one. */
public class SocializeEntity {
}
