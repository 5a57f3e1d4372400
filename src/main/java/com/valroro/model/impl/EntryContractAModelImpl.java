/*
 * Implements IEntryContractAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IEntryContractAModel;

public class EntryContractAModelImpl implements IEntryContractAModel {
}
