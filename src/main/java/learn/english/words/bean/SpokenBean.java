/*
 * Models a nested scoring result: top-level fields such as errcode, errmsg and sid sit beside one
 * ResultEntity, which holds overall scores and a list of LinesEntity. Each line holds a list of
 * WordsEntity, and each word holds a list of SubwordsEntity. Every nested class is a non-static
 * inner class, so objects are built from the top down, each needing its enclosing instance and
 * keeping a reference back up the chain. No code here computes or checks any value; every setter
 * stores its argument as given, and every list getter returns the stored list itself.
 */
package learn.english.words.bean;

import java.util.List;

/**
 * All fields start at null or 0; errcode reads 0 both when it was set to 0 and when it was never
 * set.
 */
public class SpokenBean {
    private String area;
    private int errcode;
    private String errmsg;
    /**
     * The only link to the nested tree; null until setResult runs, so code reading scores must
     * check it first.
     */
    private ResultEntity result;
    private String sid;
    private String time;

    public String getArea() {
        return this.area;
    }

    public int getErrcode() {
        return this.errcode;
    }

    public String getErrmsg() {
        return this.errmsg;
    }

    public ResultEntity getResult() {
        return this.result;
    }

    public String getSid() {
        return this.sid;
    }

    public String getTime() {
        return this.time;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Inner class of SpokenBean: outside SpokenBean an instance is made as spoken.new
     * ResultEntity(), which ties it to that SpokenBean.
     */
    public class ResultEntity {
        /**
         * The field name starts with a capital letter while its accessors are getEvalType and
         * setEvalType, so binding by field name sees EvalType and binding by accessor name sees
         * evalType.
         */
        private String EvalType;
        /**
         * Null until setLines runs; the getter hands out this list, so adding to it adds lines to
         * this result.
         */
        private List<LinesEntity> lines;
        /**
         * These doubles start at 0.0 and are stored without range checks; nothing here derives
         * score from the per-line scores.
         */
        private double pointSystem;
        private double precision;
        private double score;
        /**
         * speeding is an int here and in LinesEntity, unlike the double scores around it.
         */
        private int speeding;
        private double standardScore;
        private String version;
        private double voiceSpeed;

        /**
         * Although written with no parameters, an inner-class constructor implicitly receives the
         * enclosing SpokenBean.
         */
        public ResultEntity() {
        }

        public String getEvalType() {
            return this.EvalType;
        }

        public List<LinesEntity> getLines() {
            return this.lines;
        }

        public double getPointSystem() {
            return this.pointSystem;
        }

        public double getPrecision() {
            return this.precision;
        }

        public double getScore() {
            return this.score;
        }

        public int getSpeeding() {
            return this.speeding;
        }

        public double getStandardScore() {
            return this.standardScore;
        }

        public String getVersion() {
            return this.version;
        }

        public double getVoiceSpeed() {
            return this.voiceSpeed;
        }

        public void setEvalType(String evalType) {
            this.EvalType = evalType;
        }

        public void setLines(List<LinesEntity> lines) {
            this.lines = lines;
        }

        public void setPointSystem(double pointSystem) {
            this.pointSystem = pointSystem;
        }

        public void setPrecision(double precision) {
            this.precision = precision;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setSpeeding(int speeding) {
            this.speeding = speeding;
        }

        public void setStandardScore(double standardScore) {
            this.standardScore = standardScore;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVoiceSpeed(double voiceSpeed) {
            this.voiceSpeed = voiceSpeed;
        }

        /**
         * Inner class of ResultEntity, created as result.new LinesEntity(); it holds its own
         * score, speeding, standardScore and voiceSpeed, set independently of the same-named
         * fields on ResultEntity.
         */
        public class LinesEntity {
            private String businessLevel;
            /**
             * begin and end are plain doubles with no check that begin is at most end.
             */
            private double begin;
            private double end;
            /**
             * fluency, integrity and pronunciation are separate doubles, each 0.0 until set; score
             * is not computed from them here.
             */
            private double fluency;
            private double integrity;
            private double pronunciation;
            private String sample;
            private double score;
            private int speeding;
            private double standardScore;
            /**
             * sample and usertext are two text fields kept side by side and never compared here.
             */
            private String usertext;
            /**
             * Null until setWords runs; the getter returns the stored list.
             */
            private List<WordsEntity> words;
            private double voiceSpeed;

            /**
             * Implicitly takes the enclosing ResultEntity.
             */
            public LinesEntity() {
            }

            public double getBegin() {
                return this.begin;
            }

            public String getBusinessLevel() {
                return this.businessLevel;
            }

            public double getEnd() {
                return this.end;
            }

            public double getFluency() {
                return this.fluency;
            }

            public double getIntegrity() {
                return this.integrity;
            }

            public double getPronunciation() {
                return this.pronunciation;
            }

            public String getSample() {
                return this.sample;
            }

            public double getScore() {
                return this.score;
            }

            public int getSpeeding() {
                return this.speeding;
            }

            public double getStandardScore() {
                return this.standardScore;
            }

            public String getUsertext() {
                return this.usertext;
            }

            public double getVoiceSpeed() {
                return this.voiceSpeed;
            }

            public List<WordsEntity> getWords() {
                return this.words;
            }

            public void setBegin(double begin) {
                this.begin = begin;
            }

            public void setBusinessLevel(String businessLevel) {
                this.businessLevel = businessLevel;
            }

            public void setEnd(double end) {
                this.end = end;
            }

            public void setFluency(double fluency) {
                this.fluency = fluency;
            }

            public void setIntegrity(double integrity) {
                this.integrity = integrity;
            }

            public void setPronunciation(double pronunciation) {
                this.pronunciation = pronunciation;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setSpeeding(int speeding) {
                this.speeding = speeding;
            }

            public void setStandardScore(double standardScore) {
                this.standardScore = standardScore;
            }

            public void setUsertext(String usertext) {
                this.usertext = usertext;
            }

            public void setVoiceSpeed(double voiceSpeed) {
                this.voiceSpeed = voiceSpeed;
            }

            public void setWords(List<WordsEntity> words) {
                this.words = words;
            }

            /**
             * Inner class of LinesEntity, created as line.new WordsEntity(); the chain of hidden
             * references keeps a word's line, result and SpokenBean reachable.
             */
            public class WordsEntity {
                /**
                 * Capitalized field with accessors getStressOfWord and setStressOfWord, so
                 * field-based and accessor-based names differ in case.
                 */
                private int StressOfWord;
                /**
                 * begin, end, score and volume are word-level doubles, separate from the same
                 * names on SubwordsEntity.
                 */
                private double begin;
                private double end;
                private String phonetic;
                private double score;
                /**
                 * sensegroup, StressOfWord and type are ints that read 0 when never set; no
                 * constants for their values are defined here.
                 */
                private int sensegroup;
                /**
                 * Null until setSubwords runs; the getter returns the stored list.
                 */
                private List<SubwordsEntity> subwords;
                private String text;
                private int type;
                private double volume;

                /**
                 * Implicitly takes the enclosing LinesEntity.
                 */
                public WordsEntity() {
                }

                public double getBegin() {
                    return this.begin;
                }

                public double getEnd() {
                    return this.end;
                }

                public String getPhonetic() {
                    return this.phonetic;
                }

                public double getScore() {
                    return this.score;
                }

                public int getSensegroup() {
                    return this.sensegroup;
                }

                public int getStressOfWord() {
                    return this.StressOfWord;
                }

                public List<SubwordsEntity> getSubwords() {
                    return this.subwords;
                }

                public String getText() {
                    return this.text;
                }

                public int getType() {
                    return this.type;
                }

                public double getVolume() {
                    return this.volume;
                }

                public void setBegin(double begin) {
                    this.begin = begin;
                }

                public void setEnd(double end) {
                    this.end = end;
                }

                public void setPhonetic(String phonetic) {
                    this.phonetic = phonetic;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public void setSensegroup(int sensegroup) {
                    this.sensegroup = sensegroup;
                }

                public void setStressOfWord(int stressOfWord) {
                    this.StressOfWord = stressOfWord;
                }

                public void setSubwords(List<SubwordsEntity> subwords) {
                    this.subwords = subwords;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setVolume(double volume) {
                    this.volume = volume;
                }

                /**
                 * Innermost inner class, created as word.new SubwordsEntity(); it needs a
                 * WordsEntity, which in turn needs a LinesEntity, a ResultEntity and a SpokenBean,
                 * so a subword cannot be made without that whole chain.
                 */
                public class SubwordsEntity {
                    /**
                     * Timing, score and volume are doubles that start at 0.0; subtext is the only
                     * string and starts null.
                     */
                    private double begin;
                    private double end;
                    private double score;
                    private String subtext;
                    private double volume;

                    /**
                     * Implicitly takes the enclosing WordsEntity.
                     */
                    public SubwordsEntity() {
                    }

                    public double getBegin() {
                        return this.begin;
                    }

                    public double getEnd() {
                        return this.end;
                    }

                    public double getScore() {
                        return this.score;
                    }

                    public String getSubtext() {
                        return this.subtext;
                    }

                    public double getVolume() {
                        return this.volume;
                    }

                    public void setBegin(double begin) {
                        this.begin = begin;
                    }

                    public void setEnd(double end) {
                        this.end = end;
                    }

                    public void setScore(double score) {
                        this.score = score;
                    }

                    public void setSubtext(String subtext) {
                        this.subtext = subtext;
                    }

                    public void setVolume(double volume) {
                        this.volume = volume;
                    }
                }
            }
        }
    }
}
