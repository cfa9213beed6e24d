/*
 * Marker for push payload classes; declares no members beyond Serializable.
 */
package com.teltator.teacher.basemodule.dto.push;

import java.io.Serializable;

public interface PushExtras extends Serializable {
}
