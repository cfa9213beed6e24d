package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

/**
 * An attachment of a training class, as a class lists them. The app reads none of its values.
 */
public class TrainingClassAttachmentDTO implements Serializable {
}
