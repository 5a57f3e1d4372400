/*
 * Implements IMeTeamTdThereFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMeTeamTdThereFModel;

public class MeTeamTdThereFModelImpl implements IMeTeamTdThereFModel {
}
