/*
 * Implements ITwoTeamUserListAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ITwoTeamUserListAModel;

public class TwoTeamUserListAModelImpl implements ITwoTeamUserListAModel {
}
