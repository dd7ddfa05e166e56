/*
 * Tracks one renderer slot that holds a primary renderer and an optional secondary one. An int
 * state decides which renderer is in use, and a started flag per renderer records which ones still
 * need a reset. prepareRenderer leaves the primary alone in states 2 and 4 and the secondary in
 * state 3. It either replaces a renderer's stream or releases an ended renderer through
 * releaseRenderer and stopRenderer. sendMessage routes to the secondary in states 1 and 4, and
 * setVolume reaches both renderers.
 */
package app.ads;

public final class TransitionTracker {
  public final Renderer primary;
  public final Renderer secondary;
  /**
   * stopRenderer resets the primary only while this is true and then clears it, so the flag keeps
   * a renderer from being reset twice.
   */
  public boolean primaryStarted;
  public boolean secondaryStarted;
  /**
   * Starts at 0 in the constructor; the checks below treat 0 to 4 as distinct cases.
   */
  public int state;
  /**
   * Index of this slot in TrackState.streams and in the selection arrays.
   */
  public final int rendererIndex;

  public final boolean hasActiveRenderer() {
    int state = this.state;
    boolean active;
    // In states 0, 2 and 4 only the primary is checked; in any other state the secondary is
    // checked, and it must then be non-null or getClass throws.
    if (state != 0 && state != 2 && state != 4) {
      Renderer next = this.secondary;
      next.getClass();
      active = next.getState() != 0;
    } else {
      active = isActive(this.primary);
    }
    return active;
  }

  /**
   * Gives 0 to 2: one for a primary with non-zero state and one for a present secondary with
   * non-zero state; for example, a primary in state 2 with a null secondary gives 1.
   */
  public final int countActiveRenderers() {
    Renderer secondaryRenderer = this.secondary;
    return (isActive(primary) ? 1 : 0) + (((secondaryRenderer != null) && (secondaryRenderer.getState() != 0)) ? 1 : 0);
  }

  /**
   * In states 2 and 4 the result is true only for this slot's index, in state 3 only for other
   * indexes, and in states 0 and 1 it is always false; for example, with rendererIndex 1 in state
   * 3, newIndex 2 gives true.
   */
  public final boolean needsSwitch(int newIndex) {
    int state = this.state;
    boolean multipleActive = (state == 2) || (state == 4);

    boolean isCurrent = false;
    if (multipleActive) {
      isCurrent = newIndex == rendererIndex;
    }
    boolean isDisabled = false;
    if (state == 3) {
      isDisabled = newIndex != rendererIndex;
    }
    return isCurrent || isDisabled;
  }

  public static boolean isActive(Renderer renderer) {
    return renderer.getState() != 0;
  }

  /**
   * Returns 1 when no work is left for this renderer, 3 after replacing its stream, and 0 when its
   * stream is final but it has not yet ended.
   */
  public final int prepareRenderer(Renderer curRenderer, TrackState playback, SelectionInfo newSelection, PlayerState playerState) {
    // Nothing to do for a missing or inactive renderer
    if ((curRenderer == null) || (curRenderer.getState() == 0)) {
      return 1;
    }

    // A primary that states 2 and 4 have set aside is left untouched.
    if (curRenderer == this.primary) {
      int curState = this.state;
      if (curState == 2 || curState == 4) {
        return 1;
      }
    }

    // Likewise, a secondary that state 3 has set aside is left untouched.
    if (curRenderer == this.secondary && this.state == 3) {
      return 1;
    }

    Stream currentStream = curRenderer.getStream();
    Stream expectedStream = playback.streams[rendererIndex];

    // Check stream readiness
    boolean enabled = newSelection.isEnabled(rendererIndex);
    // The renderer is still selected and already reads the expected stream, so nothing has to
    // change.
    if (enabled && currentStream == expectedStream) {
      return 1;
    }

    // Replace the stream while the current one is not final
    if (!curRenderer.isStreamFinal()) {
      // A null selection gives an empty format array and the loop is skipped; a selection of 3
      // formats fills the array with those 3 in order.
      Formats trackSelection = newSelection.selections[rendererIndex];
      int formatCount;
      if (trackSelection != null) {
        formatCount = trackSelection.length();
      } else {
        formatCount = 0;
      }
      Format[] formats = new Format[formatCount];
      for (int i = 0; i < formatCount; i++) {
        trackSelection.getClass();
        formats[i] = trackSelection.getFormat(i);
      }

      Stream stream = playback.streams[rendererIndex];
      stream.getClass();
      // Passes the new formats, this slot's stream, the start position, the offset and the track
      // id in one call, and the caller is told 3.
      curRenderer.replaceStream(formats, stream, playback.getStartPosition(), playback.offset, playback.info.id);
      return 3;
    }

    // An ended renderer with a final stream is released, and it is also reset when it is no longer
    // selected or the tracker is in states 2 to 4.
    if (curRenderer.isEnded()) {
      releaseRenderer(curRenderer, playerState);
      if (!enabled || isSwitching()) {
        stopRenderer(curRenderer == primary);
      }
      return 1;
    }
    return 0;
  }

  public final void releaseRenderer(Renderer renderer, PlayerState playerState) {
    boolean owned = (primary == renderer) || (secondary == renderer);
    // A renderer that belongs to neither slot fails this check before any state changes.
    Checks.checkState(owned);

    // Verify renderer is active
    if (renderer.getState() == 0) {
      return;
    }

    // Detach the renderer if it is the current clock source
    if (renderer == playerState.clockSource) {
      // Clearing the clock fields before disabling switches the player to its standalone clock, so
      // it no longer reads time from this renderer.
      playerState.clock = null;
      playerState.clockSource = null;
      playerState.standaloneClock = true;
    }

    // Stop if started
    if (renderer.getState() == 2) {
      // Only a renderer in state 2 is stopped before disable; one in state 1 goes straight to
      // disable.
      renderer.stop();
    }
    renderer.disable();
  }

  public final void resetRenderers() {
    // Releases both renderers and clears their started flags, so a later stopRenderer will not
    // reset them; a null secondary is skipped.
    primary.release();
    primaryStarted = false;
    Renderer secondaryRenderer = secondary;
    if (secondaryRenderer != null) {
      secondaryRenderer.release();
      secondaryStarted = false;
    }
  }

  /**
   * Resets every renderer that is no longer active.
   */
  public final void syncStartStop() {
    // Because stopRenderer checks the started flags, a renderer that has already been reset is not
    // reset again here.
    boolean active = isActive(primary);
    if (!active) {
      stopRenderer(true);
    }
    Renderer next = secondary;
    if (next != null && next.getState() == 0) {
      stopRenderer(false);
    }
  }

  public final void pauseRenderer() {
    // Activates at most one renderer: the primary when it is in state 1 and the tracker is not in
    // state 4, otherwise the secondary when it is in state 1 and the tracker is not in state 3.
    if (this.primary.getState() == 1 && this.state != 4) {
      this.primary.activate();
      return;
    }
    Renderer next = this.secondary;
    if (next != null && next.getState() == 1 && this.state != 3) {
      next.activate();
    }
  }

  /**
   * Returns true if the state is 2, 3 or 4.
   */
  public final boolean isSwitching() {
    int state = this.state;
    return (state == 2 || state == 4) || state == 3;
  }

  public final int getRendererState() {
    // Returns the primary's track type rather than a renderer state; sendMessage compares it with
    // 2 and setVolume with 1.
    return this.primary.getTrackType();
  }

  /**
   * Sends a message to the primary or secondary renderer depending on
   * the current state.
   */
  public final void sendMessage(Object payload) {
    // Messages go out only when the track type is 2.
    if (getRendererState() != 2) {
      return;
    }
    int state = this.state;
    MessageTarget receiver;
    // States 1 and 4 route to the secondary, which must then exist or getClass throws.
    if (state != 4 && state != 1) {
      receiver = this.primary;
    } else {
      receiver = this.secondary;
      receiver.getClass();
    }
    receiver.handleMessage(1, payload);
  }

  public final void setVolume(float volume) {
    // Only for track type 1, the same boxed volume goes to the primary and, when present, to the
    // secondary as message 2.
    if (getRendererState() == 1) {
      MessageTarget receiver = this.primary;
      Float boxedVolume = volume;
      receiver.handleMessage(2, boxedVolume);
      MessageTarget next = this.secondary;
      if (next != null) {
        next.handleMessage(2, boxedVolume);
      }
    }
  }

  /**
   * Returns whichever renderer reads this slot's stream in the given track state, checking the
   * primary first. It returns null when the track state or that stream is null or when neither
   * renderer matches.
   */
  public final Renderer getActiveRenderer(TrackState trackState) {
    if (trackState != null) {
      int rendererIndex = this.rendererIndex;
      Stream[] streams = trackState.streams;
      if (streams[rendererIndex] != null) {
        if (primary.getStream() == streams[rendererIndex]) {
          return primary;
        }
        Renderer secondaryRenderer = this.secondary;
        if (secondaryRenderer != null) {
          if (secondaryRenderer.getStream() == trackState.streams[this.rendererIndex]) {
            return secondaryRenderer;
          }
        }
      }
    }

    return null;
  }

  public TransitionTracker(Renderer primary, Renderer secondary, int rendererIndex) {
    this.primary = primary;
    this.rendererIndex = rendererIndex;
    this.secondary = secondary;
    this.state = 0;
    this.primaryStarted = false;
    this.secondaryStarted = false;
  }

  /**
   * Returns true when there is no renderer or it has no stream. It is also true when the renderer
   * reads the new state's stream and that stream is null or fully read, or when it already reads
   * the stream of the following track state. Otherwise it returns false.
   */
  public final boolean canSwitchTo(TrackState newTrackState, Renderer renderer) {
    if (renderer == null) {
      return true;
    }

    Stream stream = newTrackState.streams[this.rendererIndex];
    if (renderer.getStream() != null) {
      if (renderer.getStream() == stream) {
        if (stream == null || renderer.hasReadToEnd()) {
          return true;
        }
        newTrackState.info.getClass();
      }
      TrackState nextTrackState = newTrackState.next;
      if (nextTrackState != null && nextTrackState.streams[rendererIndex] == renderer.getStream()) {
        return true;
      }
      return false;
    }
    return true;
  }

  /**
   * Resets a renderer that still needs it.
   */
  public final void stopRenderer(boolean isPrimary) {
    Renderer renderer;

    // The started flag is the only guard: with primaryStarted true the first call resets the
    // primary and clears the flag, and a second call does nothing.
    if (isPrimary) {
      if (primaryStarted) {
        primary.reset();
        primaryStarted = false;
        return;
      }
    } else if (secondaryStarted) {
      renderer = secondary;
      renderer.getClass();
      renderer.reset();
      secondaryStarted = false;
    }
  }
}
