/*
 * Exposes the play app deep link URL, returning null when the link object is missing or its href
 * is null or empty.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.base.Strings;

public class DeepLinksDTO {

  private LinkDTO playAppDetail;

  public String getPlayAppDeepLinkUrl() {
    return playAppDetail != null ? playAppDetail.getUrl() : null;
  }

  private class LinkDTO {

    private String href;

    public String getUrl() {
      return (Strings.isNullOrEmpty(href)) ? null : href;
    }

  }
}
