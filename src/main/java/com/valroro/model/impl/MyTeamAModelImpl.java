/*
 * Implements IMyTeamAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMyTeamAModel;

public class MyTeamAModelImpl implements IMyTeamAModel {
}
