/*
 * Implements IEntryVoucherAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IEntryVoucherAModel;

public class EntryVoucherAModelImpl implements IEntryVoucherAModel {
}
