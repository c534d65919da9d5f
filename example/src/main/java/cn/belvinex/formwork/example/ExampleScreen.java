/*
 * Gives ExampleStage its screen s0, with a showAll that adds nothing.
 */
package cn.belvinex.formwork.example;

import cn.belvinex.formwork.hc.HCScreen;
import cn.belvinex.formwork.hc.HCStage;

public class ExampleScreen extends HCScreen {

    public ExampleScreen(HCStage stage) {
        super(stage);
    }

    @Override
    public void showAll() {
    }
}
