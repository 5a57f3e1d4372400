/*
 * Implements IMeTeamTdTwoFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMeTeamTdTwoFModel;

public class MeTeamTdTwoFModelImpl implements IMeTeamTdTwoFModel {
}
