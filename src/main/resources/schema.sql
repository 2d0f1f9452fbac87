-- UBI 조회 서버 데이터베이스: mariadb -uroot < src/main/resources/schema.sql
CREATE DATABASE IF NOT EXISTS ubi CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS ubi.UBI_INFO (
    UBI_CAR_NUMBER      VARCHAR(100) NOT NULL PRIMARY KEY,  -- 차량번호
    UBI_SCORE           INT,                                -- 안전운전달성점수
    UBI_SCORE_DATE      VARCHAR(8),                         -- 안전운전달성일자
    UBI_TO_KM           INT,                                -- 안전운전달성주행거리
    UBI_REMAINDER_KM    INT,                                -- 미달주행거리
    UBI_SET_DEVICE_DATE VARCHAR(8),                         -- 차량장치구입일자
    UBI_DEVICE_COMPANY  VARCHAR(100),                       -- 차량장치제조사명
    UBI_DEVICE_NAME     VARCHAR(100),                       -- 차량장치제품명
    UBI_DEVICE_MODEL    VARCHAR(100),                       -- 차량장치모델명
    UBI_DEVICE_PRICE    INT,                                -- 블랙박스가액
    ALL_TO_KM           INT,                                -- 전체주행거리
    LAST_START_DATE     VARCHAR(14),                        -- 마지막주행시작일자
    LAST_MONTH_KM       INT,                                -- 최근7개월간주행거리
    TRIP_TO_SUM_SCORE   INT                                 -- 트립별합산안전운전점수
) DEFAULT CHARSET = utf8mb4;

-- 서버 접속 사용자 (config.properties 의 db.user / db.password)
-- 127.0.0.1 은 skip-name-resolve 일 때 localhost 로 보지 않으므로 둘 다 만든다
CREATE USER IF NOT EXISTS 'ubi'@'localhost' IDENTIFIED BY 'ubi1234';
CREATE USER IF NOT EXISTS 'ubi'@'127.0.0.1' IDENTIFIED BY 'ubi1234';
GRANT ALL PRIVILEGES ON ubi.* TO 'ubi'@'localhost';
GRANT ALL PRIVILEGES ON ubi.* TO 'ubi'@'127.0.0.1';
