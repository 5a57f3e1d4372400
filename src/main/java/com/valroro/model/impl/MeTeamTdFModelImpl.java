/*
 * Implements IMeTeamTdFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMeTeamTdFModel;

public class MeTeamTdFModelImpl implements IMeTeamTdFModel {
}
