/*
 * Abstract Epoxy controller base that adds no members; subclasses build the list's models.
 */
package com.gartelix.widget.recyclerview;

import com.airbnb.epoxy.EpoxyController;

public abstract class MultiTypeListController extends EpoxyController {
}
