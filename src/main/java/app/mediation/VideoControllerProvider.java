/*
 * Single-method contract for anything able to hand out a video controller.
 */
package app.mediation;

import adsinternal.VideoController;

public interface VideoControllerProvider {
  public VideoController getVideoController();
}
