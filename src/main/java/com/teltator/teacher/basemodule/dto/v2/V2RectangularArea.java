package com.teltator.teacher.basemodule.dto.v2;

import java.io.Serializable;

/**
 * A rectangular area on a question image, as a work tutorial lists them. The app reads none of
 * its values.
 */
public class V2RectangularArea implements Serializable {
}
