package com.norravex.bhs.constant;

/**
 * 新圈子模块   D类圈子  统计D事件Id类
 */
public  interface EventId {
    /**
     * Field numbers match value numbers, but the prefix differs: A fields hold "D" ids and B
     * fields hold "C" ids. A values carry no zero padding, so A7 is "D7" although its comment
     * reads D07, while B07 is "C07". The value string is what callers get, not the comment label,
     * and it is inlined into them at compile time.
     */
    String A1 = "D1";//D01	下拉  刷新
    String A2 = "D2";//D02	上拉  加载
    String A3 = "D3";//D03	标签   列表
    String A4 = "D4";//D04	标签   搜索
    String A5 = "D5";//D05	标签   关注
    String A6 = "D6";//D06	标签   取消关注
    String A7 = "D7";//D07	标签  列表帖子点击   		item=0
    String A8 = "D8";//D08	标签  列表作者头像点击  		item=0
    String A9 = "D9";//D09	标签  列表大V认证        		item=0
    String A10 = "D10";//D10	标签  列表文字进入全文点击         	item=0
    String A11 = "D11";//D11	标签   列表图片浏览       		item=0
    String A12 = "D12";//D12	标签   列表视频播放      		item=0
    String A13 = "D13";//D13	标签   列表圈子标签点击       	item=0
    String A14 = "D14";//D14	标签   列表转发              		item=0
    String A15 = "D15";//D15	标签   列表点赞            		item=0
    String A16 = "D16";//D16	标签   列表评论            		item=0
    String A17 = "D17";//D17	标签   发动态         		item=(视频、图片、文字)
    String A18 = "D18";//D18	标签   登录
    String A19 = "D19";//D19	标签   会员中心   		item=0
    String A20 = "D20";//D20	标签  热点                    trend=4
    String A21 = "D21";//D21	标签  流量         trend=5
    String A22 = "D22";//D22	标签  热旅                     trend=6
    String A23 = "D23";//D23	标签   刷新         	position=0
    String A24 = "D24";//D24	标签   加载更多         	position=0
    String A25 = "D25";//D25	标签   购物车        	position=0
    String A26 = "D26";//D26	标签   定位按钮     	position=0
    /**
     * A27 to A54 are for the detail page, after A3 to A26 for the tag list.
     */
    String A27 = "D27";//D27	详情  菜单点击
    String A28 = "D28";//D28	详情  上拉        		refresh_num=（次数）
    String A29 = "D29";//D29	详情  下拉
    String A30 = "D30";//D30	详情  作者头像点击
    String A31 = "D31";//D31	详情  作者大V认证
    String A32 = "D32";//D32	详情  关注           		attention=是
    String A33 = "D33";//D33	详情  取关          		attention=否
    String A34 = "D34";//D34	详情  点赞            	like=是
    String A35 = "D35";//D35	详情  取消点赞       	like=否
    String A36 = "D36";//D36	详情  收藏           	collect=是
    String A37 = "D37";//D37	详情  取消收藏      	collect=否
    String A38 = "D38";//D38	详情  分享             share=是
    String A39 = "D39";//D39	详情  取消分享        	share=否
    String A40 = "D40";//D40	详情  圈子标签点击
    String A41 = "D41";//D41	详情  评论图片浏览
    String A42 = "D42";//D42	详情  评论点赞             	like=是
    String A43 = "D43";//D43	详情  菜单点赞            	like=否
    String A44 = "D44";//D44	详情  菜单评论
    String A45 = "D45";//D45	详情  菜单加载更多
    String A46 = "D46";//D46	详情  评论管理
    String A47 = "D47";//D47	详情  发帖
    String A48 = "D48";//D48	详情  编辑评论            		item=（0‘评论框’1‘编辑’）
    String A49 = "D49";//D49	详情  评论            		position=（头部、第一条评论、第二条评论、第三条评论）
    String A50 = "D50";//D50	详情  评论加载更多
    String A51 = "D51";//D51	详情  发送文本
    String A52 = "D52";//D52	详情  发送图片
    String A53 = "D53";//D53	详情  发送视频
    String A54 = "D54";//D54	详情  清除缓存
    /**
     * A55 to A65 cover the personal circle, each labelled with a tab value.
     */
    String A55 = "D55";//D55	个人圈子  圈子             	tab=
    String A56 = "D56";//D56	个人圈子  收藏            	tab=
    String A57 = "D57";//D57	个人圈子  （文字列表）帖子点击	tab=文字query_type=文字
    String A58 = "D58";//D58	个人圈子  图片帖子点击	tab=文字query_type=图片
    String A59 = "D59";//D59	个人圈子  视频帖子点击	tab=文字query_type=视频
    String A60 = "D60";//D60	个人圈子  图片浏览        		tab=
    String A61 = "D61";//D61	个人圈子  视频播放     		tab=
    String A62 = "D62";//D62	个人圈子  评论         		tab=
    String A63 = "D63";//D63	个人圈子  点赞        		tab=
    String A64 = "D64";//D64	个人圈子  分享         		tab=
    String A65 = "D65";//D65	个人圈子  发帖             	tab=
    String A66 = "D66";//D66	分享到 好友

    String A67 = "D67";//D67	转发到 圈子
    String A68 = "D68";//D68	收益管理
    String A69 = "D69";//D69	提现


    /**
     * A70 to A72 are for the push list.
     */
    String A70 = "D70";//D70	推送列表 下拉刷新
    String A71 = "D71";//D71	推送列表 上滑加载
    String A72 = "D72";//D72	推送列表 分类Tab  选择

    /**
     * A73 to A79 belong to the topic list and A80 to A92 to topic detail.
     */
    String A73 = "D73"; //分类列表  分类标签Id
    String A74 = "D74"; //话题列表

    String A75 = "D75"; //话题列表  添加话题

    String A76 = "D76"; //话题列表  已关注话题 点击数量 type=居家（450）
    String A77 = "D77"; //话题列表  已关注话题 点击话题Item position= 1/2/3/4/5
    String A78 = "D78"; //话题列表  选择分类标签
    String A79 = "D79"; //话题列表  发帖

    String A80 = "D80"; //话题详情  话题详情页下拉刷新
    String A81 = "D81"; //话题详情  话题详情页上滑加载
    String A82 = "D82"; //话题详情  作者头像
    String A83 = "D83"; //话题详情  作者大V
    String A84 = "D84"; //话题详情  关注
    String A85 = "D85"; //话题详情  取关
    String A86 = "D86"; //话题详情  点赞
    String A87 = "D87"; //话题详情  取消点赞
    String A88 = "D88"; //话题详情  收藏
    String A89 = "D89"; //话题详情  取消收藏
    String A90 = "D90"; //话题详情  分享
    String A91 = "D91"; //话题详情  取消分享
    String A92 = "D92"; //话题详情  发送文本
    /**
     * 新C类圈子
     */

    String B01= "C01" ;//C01	话题列表  话题列表点击item= 1/2/3/4/5
    String B02= "C02" ;//C02	话题列表  创建话题
    String B03= "C03" ;//C03	话题列表  成为推广官/话题投票
    String B04= "C04" ;//C04	话题列表  推广boss入口点击
    String B05= "C05" ;//C05	话题列表  年度投票点击
    String B06= "C06" ;
    String B07= "C07" ;//C07	创建话题列表  创建话题点击
    String B08= "C08" ;//C08	创建话题列表  发起话题点击
    String B09= "C09" ;//C09	创建话题列表  折叠位切换
    String B10= "C10" ;//C10	话题列表popup  创建话题列表点击item= 1/2/3/4/5
    String B11= "C11" ;//C11	成为推广官/话题投票页面  浏览页面
    String B12= "C12" ;//C12	成为推广官/话题投票  已参与话题列表点击item= 1/2/3/4/5
    String B13= "C13" ;//C13	成为推广官/话题投票  投票按钮
    String B14= "C14" ;//C14	成为推广官/话题投票  立即加入
    String B15= "C15" ;//C15	推广Boss  浏览页面
    String B16= "C16" ;//C16	推广Boss  有料介绍点击
    String B17= "C17" ;//C17	年度投票页面
    String B18= "C18" ;//C18	话题推广ord
    String B19= "C19" ;//C19	活动参与排行榜
    String B20= "C20" ;//C20	活动投票排行榜
    String B21= "C21" ;//C21	参与活动tab  立即参与item= 1/2/3/4/5
    String B22= "C22" ;//C22	参与活动tabitem点击
    String B23= "C23" ;//C23	参与投票tab  立即投票item= 1/2/3/4/5
    String B24= "C24" ;//C24  参与投票tabitem点击
    String B25= "C25" ;//C25	参与活动&投票tab  重新投票item= 1/2/3/4/5
    String B26= "C26" ;//C26	抽奖set 活动tab  开奖item= 1/2/3/4/5
    String B27= "C27" ;//C27	抽奖set 活动tabitem点击
    String B28= "C28" ;//C28 orditem  查看图片
    String B29= "C29" ;//C29 ord 勾选奖品item= 1/2/3/4
    String B30= "C30" ;//C30 ord 修改地址
    String B31= "C31" ;//C31 ord 查看订单
    String B32= "C32" ;//C32 年度最佳电子车 参与列表item= 1/2/3/4/5
    String B33= "C33" ;//C33 年度最佳电子车  更多品牌item= 1/2/3/4/5
    String B34= "C34" ;//C34 年度最佳电子车  设置图片

}
