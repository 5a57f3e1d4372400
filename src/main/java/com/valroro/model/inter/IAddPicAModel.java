/*
 * Declares no methods; AddPicAPresenterImpl holds an AddPicAModelImpl under this type.
 */
package com.valroro.model.inter;

public interface IAddPicAModel {
}
