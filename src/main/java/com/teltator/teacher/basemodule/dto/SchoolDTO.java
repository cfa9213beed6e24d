package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

/**
 * A school a template book is used in, as a book lists them. The app reads none of its values.
 */
public class SchoolDTO implements Serializable {
}
