/*
 * Holds the sensitive-word lists in a single block. The block has no default and is null until
 * set, while its two lists start empty.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

import java.util.ArrayList;
import java.util.List;

/**
 * 敏感词：black 为屏蔽词，white 为含屏蔽词时仍允许的词
 */
public class XuanzSensibleBean {

    private BlockBean block;

    public BlockBean getBlock() {
        return block;
    }

    public void setBlock(BlockBean block) {
        this.block = block;
    }

    /**
     * The getters return the stored lists themselves, so a caller's changes show up here too.
     */
    public static class BlockBean {
        private List<String> black = new ArrayList<>();
        private List<String> white = new ArrayList<>();

        public List<String> getBlack() {
            return black;
        }

        public List<String> getWhite() {
            return white;
        }

        public void setBlack(List<String> black) {
            this.black = black;
        }

        public void setWhite(List<String> white) {
            this.white = white;
        }
    }
}
