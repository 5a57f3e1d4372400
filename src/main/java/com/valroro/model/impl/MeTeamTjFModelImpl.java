/*
 * Implements IMeTeamTjFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMeTeamTjFModel;

public class MeTeamTjFModelImpl implements IMeTeamTjFModel {
}
