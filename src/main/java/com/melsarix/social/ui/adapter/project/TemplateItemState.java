/*
 * Plain mutable item state; both constructors set visible to true, and selected defaults to false.
 */
package com.melsarix.social.ui.adapter.project;

public class TemplateItemState {
  public boolean selected;
  public boolean visible;
  public String template;
  public int position;

  public TemplateItemState() {
    this.visible = true;
  }

  public TemplateItemState(boolean selected) {
    this.selected = selected;
    this.visible = true;
  }
}
