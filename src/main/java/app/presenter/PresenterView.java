/*
 * View contract that gives presenters their components and a way to close the screen.
 */
package app.presenter;

import app.component.AppComponents;

public interface PresenterView {

    AppComponents getAppComponents();

    void closeScreen();
}
